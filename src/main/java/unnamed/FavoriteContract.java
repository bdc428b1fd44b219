/*
 * Declares list, add and remove operations for favorites. Each takes a string-to-string parameter
 * map and returns a ResponseCall of BaseResultData. View2 has one callback for each of the three
 * Model methods, named by putting "on" before the method name.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

public interface FavoriteContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> queryFavorites(Map<String, String> params);
        ResponseCall<BaseResultData> addFavorite(Map<String, String> params);
        ResponseCall<BaseResultData> removeFavorite(Map<String, String> params);
    }

    interface View2 extends BaseView {
        void onQueryFavorites(BaseResultData result);
        void onAddFavorite(BaseResultData result);
        void onRemoveFavorite(BaseResultData result);
    }
}
