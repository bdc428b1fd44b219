package unnamed;

/**
 * The name ComplaintManageFragment builds its component by. ComplaintManageComponentImpl holds the implementation; this builder
 * takes the setters under the names the screen calls and hands them on.
 */
public final class DaggerComplaintManageComponent {
    private DaggerComplaintManageComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ComplaintManageComponentImpl.ComplaintManageComponentBuilder builder = ComplaintManageComponentImpl.builder();

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            builder.appComponent(appComponent);
            return this;
        }

        public Builder itemModule(ComplaintManageModule itemModule) {
            builder.module(itemModule);
            return this;
        }

        public ComplaintManageComponent build() {
            return builder.build();
        }
    }
}
