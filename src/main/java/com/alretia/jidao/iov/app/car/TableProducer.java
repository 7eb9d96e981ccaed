package com.alretia.jidao.iov.app.car;

/**
 * Plate prefixes: the province short names a normal plate starts with.
 */
public class TableProducer {

    /**
     * Prefix label for a plate that starts with no province name; the whole plate stays in the
     * text field, so the label adds nothing to it.
     */
    public static final String SPECIAL_PLATE = "";

    private static final String CAR_NUM_CITY = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    public static String getCarNumCityStr() {
        return CAR_NUM_CITY;
    }
}
