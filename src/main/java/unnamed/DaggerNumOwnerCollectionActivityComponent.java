package unnamed;

/**
 * The name NumOwnerCollectionActivity builds its component by. NumOwnerCollectionActivityComponent holds the implementation; this builder
 * takes the setters under the names the screen calls and hands them on.
 */
public final class DaggerNumOwnerCollectionActivityComponent {
    private DaggerNumOwnerCollectionActivityComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final NumOwnerCollectionActivityComponent.Builder builder = NumOwnerCollectionActivityComponent.builder();

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            builder.setDependencies(appComponent);
            return this;
        }

        public Builder numOwnerCollectionModule(NumOwnerCollectionModule numOwnerCollectionModule) {
            builder.setModule(numOwnerCollectionModule);
            return this;
        }

        public NumOwnerCollectionActivityInjector2 build() {
            return builder.build();
        }
    }
}
