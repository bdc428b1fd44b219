/*
 * Transaction types, each paired with an integer code and a label.
 */
package unnamed;

/**
 * 交易类型
 */

public enum TransactionType {
    RECHARE(0,"充值"), //充值
    FETCH(1,"打水"),
    COMMISSION(2,"佣金");  //佣金

    /**
     * These fields are not final and have setters, so changing one constant's code or label
     * changes it everywhere that constant is used.
     */
    int code;
    String label;

    TransactionType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
