package unnamed;

/**
 * The name PersonalDataActivity builds its component by. PersonalDataComponent holds the implementation; this builder
 * takes the setters under the names the screen calls and hands them on.
 */
public final class DaggerPersonalDataComponent {
    private DaggerPersonalDataComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final PersonalDataComponent.Builder builder = PersonalDataComponent.builder();

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            builder.setAppComponent(appComponent);
            return this;
        }

        public Builder personalDataModule(PersonalDataModule personalDataModule) {
            builder.setModule(personalDataModule);
            return this;
        }

        public PersonalDataActivityInjector2 build() {
            return builder.build();
        }
    }
}
