/*
 * Declares an empty view and model pair, marker subtypes of BaseView and BaseModel.
 */
package unnamed;

public interface MineApiBundle08 {
    public interface View extends BaseView {
    }

    public interface Model extends BaseModel {
    }
}
