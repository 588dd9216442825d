// Stand-in for the maker's SDK (not served): the server's init result as the SDK hands it to its
// login plugins. Only the TapTap entry that TapTapLoginPlugin reads is here.
package com.kr.android.channel.kuro.model;

public class InitResult {
    public DataBean data;

    public static class DataBean {
        public ThirdLoginBean thirdLogin;

        public static class ThirdLoginBean {
            public TapTapBean taptap;

            public static class TapTapBean {
                /** 1 when TapTap login is enabled. */
                public int enabled;
                public String appId;
                public String appKey;
            }
        }
    }
}
