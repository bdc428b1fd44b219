/*
 * Constant string keys for looking up skin settings and tab images and colours.
 */
package unnamed;

/**
 * TabName
 */
public class TabKeys {
    public static final String SKIN_KEY = "skin";
    /*是否开启了主页面皮肤*/
    public static final String BOTTOM_ACTIVE_KEY = "bottom_active";//是否开启了底部tab按钮渐变色
    public static final String BOTTOM_KEY = "bottom";//"首页","闲置","售卖","消息","我的"包含的图片和颜色值
    public static final String MIDDLE_KEY = "middle";//闲置页面包含的图片和颜色值
}
