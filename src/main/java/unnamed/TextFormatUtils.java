/*
 * Formats strings for display: it cuts text to a character limit with "...", and shortens counts
 * either to "999+" or to 万 and 亿 units. formatCount parses the value with BigDecimal, so a null or
 * non-numeric value throws instead of returning text.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 文本格式化工具类
 */
public class TextFormatUtils {
    /**
     * 截取指定长度文本显示，超过部分显示为"..."
     * ("text", 20) ==> "text", ("textttt", 2) ==> "te..."
     *
     * @return 文本
     */
    public static String truncateWithEllipsis(String content, int length) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // A length of 0 with non-empty content yields just "...", and a negative length throws
        // from substring.
        if (content.length() <= length) {
            return content;
        }
        return content.substring(0, length) + "...";
    }

    /**
     * 数量格式化(万、亿单位截取保留一位小数)
     * ("1.83", false) ==> 1.83, ("99", true) ==> 99, ("1000", true) ==> 999+, ("15999", false) ==> 1.5万
     *
     * @param value  数量
     * @param stringOK 为true时不小于1000显示为999+
     */
    public static String formatCount(String value, Boolean stringOK) {
        StringBuffer currentValue = new StringBuffer();
        int yearValue = 0;
        String yearStr = "";
        Boolean isStringOK;
        // A null flag is treated as false.
        if (stringOK == null) {
            isStringOK = false;
        } else {
            isStringOK = stringOK;
        }

        if (isStringOK) {
            BigDecimal thresholdBD = new BigDecimal("1000");
            BigDecimal inputBD = new BigDecimal(value);
            // BigDecimal compareTo ignores scale, so "1000.0" also gives "999+". Below 1000 the
            // input comes back unchanged: "99.50" stays "99.50".
            if (inputBD.compareTo(thresholdBD) == 0 || inputBD.compareTo(thresholdBD) == 1) {
                //不小于1000，就返回999+
                currentValue.append("999+");
                return currentValue.toString();
            } else {
                return value;
            }
        }
        BigDecimal thresholdWBD = new BigDecimal("10000");
        BigDecimal thresholdYBD = new BigDecimal("100000000");
        BigDecimal inputBD = new BigDecimal(value);
        // Below 10000 the value is printed with BigDecimal.toString. The second branch is reached
        // only from 10000 upward and is taken below 100000000, and the third handles 100000000 and
        // above.
        if (inputBD.compareTo(thresholdWBD) == -1) {
            //小于一万，直接输出
            currentValue.append(inputBD.toString());
        } else if ((inputBD.compareTo(thresholdWBD) == 0 && inputBD.compareTo(thresholdWBD) == 1) || inputBD.compareTo(thresholdYBD) == -1) {
            //不小于一万,小于1亿，输出x.x万
            yearStr = inputBD.divide(thresholdWBD).toString();
            // Dividing by a power of ten always terminates, so divide needs no rounding mode;
            // 15999 gives "1.5999".
            yearValue = 1;
        } else if (inputBD.compareTo(thresholdYBD) == 0 || inputBD.compareTo(thresholdYBD) == 1) {
            //不小于一亿，输出x.x亿
            yearStr = inputBD.divide(thresholdYBD).toString();
            yearValue = 2;
        }
        //单位万或者亿 不为空时显示小数点后面的第一位字符如果为0 则不返回浮点数
        if (!"".equals(yearStr)) {
            // Keeps one decimal by truncating, not rounding: "1.5999" becomes 1.5万, "2.05" becomes
            // 2万 because its first decimal is 0, and a whole quotient such as "3" becomes 3万.
            int indexPoint = yearStr.indexOf(".");
            if (indexPoint == -1) {
                currentValue.append(yearStr);
                if (yearValue == 1) {
                    currentValue.append("万");
                } else {
                    currentValue.append("亿");
                }
            } else {
                String aa = yearStr.substring(indexPoint + 1, indexPoint + 2);
                if (!aa.equals("0")) {
                    currentValue.append(yearStr.substring(0, indexPoint + 2));
                    if (yearValue == 1) {
                        currentValue.append("万");
                    } else {
                        currentValue.append("亿");
                    }
                } else {
                    currentValue.append(yearStr.substring(0, indexPoint));
                    if (yearValue == 1) {
                        currentValue.append("万");
                    } else {
                        currentValue.append("亿");
                    }
                }
            }
        }
        if (currentValue.length() == 0) {
            currentValue.append("0");
        }
        return currentValue.toString();
    }
}
