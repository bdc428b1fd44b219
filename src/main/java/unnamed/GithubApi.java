package unnamed;

import com.solrovan.ne.rentalnumber.mvp.entity.User;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Github服务的访问服务
 * <p>
 * 定义了访问Github服务器的方法，这个接口被{@link retrofit2.Retrofit}框架用来实现方法并且请求HTTP服务端。
 *
 * @see retrofit2.Retrofit
 */
public interface GithubApi {

    /**
     * 通过自定义的Accept请求头选择Api的版本
     */
    String ACCEPT_HEADER = "Accept: application/vnd.github.v3+json";

    /**
     * 列出Github上的用户。
     *
     * @param id      开始列的{@link com.solrovan.ne.rentalnumber.mvp.entity.User}的id
     * @param perPage 每页的列表的用户数量。
     * @return 返回用户列表的请求方法
     */
    @GET("/users")
    @Headers(ACCEPT_HEADER)
    ResponseCall<List<User>> listUsers(
            @Query("since") int id,
            @Query("per_page") int perPage
    );

}
