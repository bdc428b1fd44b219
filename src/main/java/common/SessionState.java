package common;

/**
 * What the app knows about the signed-in user between screens, kept on WEApplication.
 *
 * The real-name switches come from the server (HomeActivityActivity writes them through
 * getEditor()): each says whether logging in, publishing goods, ordering, recharging or
 * withdrawing needs a bound ID card first. Binding a card (IdcardBindActivity, through
 * authState.get()) clears them. The teenagers-mode flag is written from the server's answers and
 * from the teenagers screens, and read by the settings screen.
 *
 * The screens reach this one object under several names (settings, settingsManager, session,
 * sessionStore, authState, youthMode, appData), so the accessors below all return it.
 */
public class SessionState {
    private boolean loginVerify;
    private boolean goods;
    private boolean order;
    private boolean recharge;
    private boolean withdraw;

    private boolean teenagersOpen;
    private boolean teenagersKnown;

    private String homeBannerVideoUrl;

    public SessionState getEditor() {
        return this;
    }

    public SessionState getTeenagersSettings() {
        return this;
    }

    public SessionState getUser() {
        return this;
    }

    public SessionState getUserStore() {
        return this;
    }

    public SessionState get() {
        return this;
    }

    public SessionState current() {
        return this;
    }

    public SessionState getHomeBanner() {
        return this;
    }

    // region real-name switches

    public void setLoginVerify(boolean value) {
        loginVerify = value;
    }

    public void setGoods(boolean value) {
        goods = value;
    }

    public void setOrder(boolean value) {
        order = value;
    }

    public void setRecharge(boolean value) {
        recharge = value;
    }

    public void setWithdraw(boolean value) {
        withdraw = value;
    }

    /**
     * Login and withdrawal both wait on the card being bound.
     */
    public void setIdCardUnbound(boolean value) {
        loginVerify = value;
        withdraw = value;
    }

    public void setRealNameUnverified(boolean value) {
        goods = value;
    }

    public void setAuthPending(boolean value) {
        order = value;
    }

    public void setAuthRemind(boolean value) {
        recharge = value;
    }

    /**
     * Whether logging in needs a bound ID card.
     */
    public boolean isLogin() {
        return loginVerify;
    }

    /**
     * Whether publishing goods needs a bound ID card.
     */
    public boolean isGoods() {
        return goods;
    }

    /**
     * Whether recharging needs a bound ID card.
     */
    public boolean needIdCardBind() {
        return recharge;
    }

    // endregion

    // region teenagers mode

    /**
     * The server's answer on teenagers mode; from then on the settings screen shows its row.
     */
    public void setOpen(boolean open) {
        teenagersOpen = open;
        teenagersKnown = true;
    }

    public void setEnabled(boolean enabled) {
        teenagersOpen = enabled;
    }

    public void setTeenagersModeEnabled(boolean enabled) {
        teenagersOpen = enabled;
    }

    public boolean isTeenagersModeEnabled() {
        return teenagersOpen;
    }

    public boolean isTeenagersOpen() {
        return teenagersOpen;
    }

    public boolean isTeenagersVisible() {
        return teenagersKnown;
    }

    // endregion

    /**
     * The video of the home banner; null while none is known.
     */
    public String getVideoUrl() {
        return homeBannerVideoUrl;
    }
}
