package com.melvalia.today.fun.statistics.repository.beans;

/**
 * One ad entry of a page's ad list, as the server's ad rules give it: the platform (name, see
 * PlatformName; -2 for the app's own ads), the ad kind (type, see PlatformType), the ad id, and
 * the draw weights of its platform group and of the entry within the group.
 */
public class LogStatus {
    public int name;
    public int type;
    public String adid;
    public int namePercent;
    public int typePercent;

    @Override
    public String toString() {
        return "LogStatus{name=" + name + ", type=" + type + ", adid=" + adid
                + ", namePercent=" + namePercent + ", typePercent=" + typePercent + "}";
    }
}
