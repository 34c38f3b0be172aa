/*
 * Holds one settings entry as Gson reads it. Every value is a string, even admobAdsStatus ("2" in
 * the tests) and the "yes"/"no" block controls. A JSON key must match a field name exactly as
 * spelled, so the server's key is facebookAdsStutus. A key the entry lacks leaves its field null,
 * which is how the 72 empty objects ahead of the real entry come back.
 */
package com.dormetec.armanalfnw3.AdsModel;

/** One entry of the settings list that the server sends; the screens read entry 72. */
public class VideoApplicationServer {
    private String admobInterAdsId;
    private String admobBannerAdsId;
    private String admobAdsStatus;
    private String bannerAdsControl;
    private String categoryBlockControl;
    private String videoBlockControl;
    private String facebookAdsStutus;
    private String fbBannerAdsId;
    private String fbInterAdsId;

    public String getAdmobInterAdsId() {
        return admobInterAdsId;
    }

    public String getAdmobBannerAdsId() {
        return admobBannerAdsId;
    }

    public String getAdmobAdsStatus() {
        return admobAdsStatus;
    }

    public String getBannerAdsControl() {
        return bannerAdsControl;
    }

    public String getCategoryBlockControl() {
        return categoryBlockControl;
    }

    public String getVideoBlockControl() {
        return videoBlockControl;
    }

    public String getFacebookAdsStutus() {
        return facebookAdsStutus;
    }

    public String getFbBannerAdsId() {
        return fbBannerAdsId;
    }

    public String getFbInterAdsId() {
        return fbInterAdsId;
    }
}
