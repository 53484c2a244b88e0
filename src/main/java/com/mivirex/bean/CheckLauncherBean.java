/*
 * Gson target for a nested response: data carries an int code and a result holding a list of app
 * name and package pairs, one entry that adds a download URL, and a list of recommended entries.
 * Gson fills the private fields by reflection, so field names must match the JSON keys.
 */
package com.mivirex.bean;

import java.util.List;

/**
 * 检查Launcher接口的返回数据
 */
public final class CheckLauncherBean {

    /**
     * Null when the response has no data object, so callers must check it before reading code or
     * result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static final class DataBean {

        /**
         * Stays 0 when the key is absent, because Gson leaves primitives at their default.
         */
        private int code;

        private ResultBean result;

        public int getCode() {
            return code;
        }

        public ResultBean getResult() {
            return result;
        }

        public static final class ResultBean {

            /**
             * Each list, and checkInstall, stays null rather than empty when its key is missing.
             */
            private List<CheckApplyBean> checkApply;

            private CheckInstallBean checkInstall;

            private List<ThemeRecommendBean> themeRecommend;

            public List<CheckApplyBean> getCheckApply() {
                return checkApply;
            }

            public CheckInstallBean getCheckInstall() {
                return checkInstall;
            }

            public List<ThemeRecommendBean> getThemeRecommend() {
                return themeRecommend;
            }

            /**
             * 可应用主题的Launcher
             */
            public static final class CheckApplyBean {

                private String appName;

                private String packageName;

                public String getAppName() {
                    return appName;
                }

                /**
                 * Only this entry type has setters, so entries can be built by hand as well as
                 * from JSON.
                 */
                public void setAppName(String appName) {
                    this.appName = appName;
                }

                public String getPackageName() {
                    return packageName;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }
            }

            /**
             * 推荐安装的Launcher
             */
            public static final class CheckInstallBean {

                private String appName;

                private String packageName;

                private String downloadUrl;

                public String getAppName() {
                    return appName;
                }

                public String getPackageName() {
                    return packageName;
                }

                /**
                 * The raw JSON string, with no parsing or checking.
                 */
                public String getDownloadUrl() {
                    return downloadUrl;
                }
            }

            /**
             * 推荐的主题
             */
            public static final class ThemeRecommendBean {

                private String appName;

                private String packageName;

                public String getPackageName() {
                    return packageName;
                }

                /**
                 * Returns appName, so anything that renders this object as text shows the name, or
                 * null when appName is absent.
                 */
                @Override
                public String toString() {
                    return appName;
                }
            }
        }
    }
}
