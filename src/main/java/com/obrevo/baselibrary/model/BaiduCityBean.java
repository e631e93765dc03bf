/*
 * Mirrors a reverse-geocoding response: result holds the formatted address and its province, city
 * and district parts.
 */
package com.obrevo.baselibrary.model;

/**
 * 百度逆地理编码返回
 */
public class BaiduCityBean {

    /**
     * Every level can be null when the response omits it, so check result and then
     * addressComponent before reading the parts.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String formatted_address;
        private AddressComponentBean addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponentBean {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
