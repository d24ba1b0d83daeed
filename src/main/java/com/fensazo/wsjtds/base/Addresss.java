package com.fensazo.wsjtds.base;

/**
 * The answer of the IP-location lookup (kept as JSON by SplashActivity): the province and city
 * the IP belongs to, under "result".
 */
public class Addresss {

    /**
     * There are no setters, so only the JSON fills result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Static, so it can be built without an outer Addresss.
     */
    public static class ResultBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
