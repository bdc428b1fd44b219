package com.solrovan.ne.rentalnumber.mine.bean;

import java.util.List;

/**
 * The provinces with their cities, for the two linked wheels of TimePickerFragment.
 */
public class CitysBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProvinceBean> province;

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public static class ProvinceBean {

            private int id;
            private String name;
            private List<CityBean> city;

            /**
             * The wheel shows each item by its toString, so this gives the name.
             */
            @Override
            public String toString() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public static class CityBean {

                private int id;
                private String name;

                /**
                 * The wheel shows each item by its toString, so this gives the name.
                 */
                @Override
                public String toString() {
                    return name;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
