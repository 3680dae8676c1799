/*
 * Holds the splash response: the splash image URL, a force-update flag and accounts for the video
 * SDKs. VideoAccount holds one config per provider, BLVSConfing for one and CCConfing for CC. Each
 * config pairs shared keys with private_ variants, and this class returns all of them unchanged,
 * so choosing between them is left to the caller.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 启动页接口返回: 启动图、是否强制更新和视频点播 SDK 的账号配置
 */
public class LoadBean {
    String url;//启动图地址
    /**
     * An int flag; test == 1 to force the update.
     */
    int forceUpdate;//是否强制更新 0:否 1:是
    VideoAccount videoAccount;//视频点播账号

    public String getUrl() {
        return url;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public VideoAccount getVideoAccount() {
        return videoAccount;
    }

    /**
     * 视频点播账号: 保利威和 CC 各一份, 没有开通的为 null
     */
    public static class VideoAccount {
        /**
         * Check for null before chaining, e.g. getBlvs().getAppId(), since a disabled provider
         * leaves it null.
         */
        BLVSConfing blvs;//保利威配置
        CCConfing cc;//CC 配置

        public BLVSConfing getBlvs() {
            return blvs;
        }

        public CCConfing getCc() {
            return cc;
        }
    }

    /**
     * 保利威配置. private_ 开头的是机构定制的账号, 有值时优先使用
     */
    public static class BLVSConfing {
        /**
         * Getters return these strings as received; no method here picks between shared and
         * private_ values or checks them for null or empty.
         */
        String sdkSecretKey;
        String sdkPramsKey;
        String sdkScretStr;
        String private_sdkSecretKey;
        String private_sdkPramsKey;
        String private_sdkScretStr;
        /**
         * Separate from the three SDK keys and has no private_ variant here.
         */
        String appId;//直播 appId
        String appSecret;//直播 appSecret

        public String getSdkSecretKey() {
            return sdkSecretKey;
        }

        public String getSdkPramsKey() {
            return sdkPramsKey;
        }

        public String getSdkScretStr() {
            return sdkScretStr;
        }

        public String getPrivate_sdkSecretKey() {
            return private_sdkSecretKey;
        }

        public String getPrivate_sdkPramsKey() {
            return private_sdkPramsKey;
        }

        public String getPrivate_sdkScretStr() {
            return private_sdkScretStr;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }

    /**
     * CC 配置. private_ 开头的是机构定制的账号, 有值时优先使用
     */
    public static class CCConfing {
        /**
         * Like BLVSConfing, shared and private_ values are returned side by side and the caller
         * chooses between them.
         */
        String ccUserId;
        String ccApiKey;
        String private_ccUserId;
        String private_ccApiKey;

        public String getCcUserId() {
            return ccUserId;
        }

        public String getCcApiKey() {
            return ccApiKey;
        }

        public String getPrivate_ccUserId() {
            return private_ccUserId;
        }

        public String getPrivate_ccApiKey() {
            return private_ccApiKey;
        }
    }
}
