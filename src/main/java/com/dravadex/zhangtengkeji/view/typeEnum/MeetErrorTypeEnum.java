/*
 * Result codes for a booking: zero for the normal case and negative values for the others, with
 * reverse lookup by integer.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

public enum MeetErrorTypeEnum {

    TYPE_NORMAL(0),
    TYPE_OUT(-1),
    TYPE_MEETED(-2),
    TYPE_OTHER(-3),
    TYPE_DEL_MEETED(-4);


    public int getType() {
        return type;
    }

    private int type;
    MeetErrorTypeEnum(int type) {
        this.type = type;
    }

    /**
     * Unknown codes, e.g. 5, return TYPE_NORMAL, the same result as code 0.
     */
    public static MeetErrorTypeEnum getTypeEnumByKey(int type) {
        for(MeetErrorTypeEnum meetErrorTypeEnum : MeetErrorTypeEnum.values()) {
            if(meetErrorTypeEnum.getType()==type ) {
                return meetErrorTypeEnum;
            }
        }

        return TYPE_NORMAL;
    }
}
