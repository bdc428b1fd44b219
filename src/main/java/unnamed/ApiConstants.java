/*
 * Holds shared string constants, which an interface makes implicitly public, static and final.
 */
package unnamed;

/**
 * 静态常量接口
 */
public interface ApiConstants {

    String BASE_URL = "https://api.github.com";

    String DEFAULT_VALUE = "0";

}
