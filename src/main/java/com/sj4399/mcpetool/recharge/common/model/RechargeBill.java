/*
 * Holds one purchase: a goods id and name, an integer money amount, a mark and a time string. The
 * recharge code reads these to build a payment request. Values are set through the constructor and
 * read through getters.
 */
package com.sj4399.mcpetool.recharge.common.model;

public class RechargeBill {

    private String goodsId;
    private String goodsName;
    private int money;
    private String mark;
    private String description;
    private String time;

    public RechargeBill() {
    }

    public RechargeBill(String goodsId, String goodsName, int money, String mark, String time) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.money = money;
        this.mark = mark;

        this.time = time;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTime() {
        return time;
    }

    /**
     * @return 取商品名字的前9个字符
     */
    public String getGoodsName() {
        // Truncates the stored field itself, so toString also shows the short name afterwards. For
        // example, a 12-character name becomes its first 9 characters. goodsName must not be null
        // here.
        if (goodsName.length() > 9) {
            goodsName = goodsName.substring(0, 9);
        }
        return goodsName;
    }

    public String getMark() {
        return mark;
    }

    public int getMoney() {
        return money;
    }


    @Override
    public String toString() {
        return "McGiabBill{" +
                "mMoney=" + money +
                ", mCommodity='" + goodsName + '\'' +
                ", mMark='" + mark + '\'' +
                ", mDescription='" + description + '\'' +
                '}';
    }
}
