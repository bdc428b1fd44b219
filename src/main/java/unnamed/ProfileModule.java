package unnamed;

@ModuleDeclaration
public class ProfileModule {

    private MineApiBundle14.PropsListView value;

    public ProfileModule(MineApiBundle14.PropsListView value) {
        this.value = value;
    }

    @czs
    @brw
    MineApiBundle14.PropsListView getValue() {
        return value;
    }

    /**
     * Returns the repository itself, so ToppingRecordRepository must stay assignable to
     * MineApiBundle14.PropsListModel.
     */
    @czs
    @brw
    MineApiBundle14.PropsListModel adapt(ToppingRecordRepository repository) {
        return repository;
    }
}
