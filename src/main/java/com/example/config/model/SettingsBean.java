package com.example.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * App settings from the backend; data.config holds the ad switches.
 */
public class SettingsBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class ConfigBean implements Serializable {

            /** One ad slot of the audience network: placement ids, ads per load, loads, platform. */
            public static class AdSwitchBean implements Serializable {
                private List<String> placements;
                private int adNum;
                private int times;
                private String type;
                private boolean ifShow;

                public List<String> getPlacements() { return placements; }
                public int getAdNum() { return adNum; }
                public int getTimes() { return times; }
                public String getType() { return type; }
                public boolean isIfShow() { return ifShow; }
            }

            /** The same switch for the mobile-ads network. */
            public static class AdMobSwitchBean implements Serializable {
                private List<String> placements;
                private int adNum;
                private int times;
                private String type;
                private boolean ifShow;

                public List<String> getPlacements() { return placements; }
                public int getAdNum() { return adNum; }
                public int getTimes() { return times; }
                public String getType() { return type; }
                public boolean isIfShow() { return ifShow; }
            }
        }
    }
}
