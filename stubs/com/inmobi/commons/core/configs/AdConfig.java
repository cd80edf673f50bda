// Stand-in for com.inmobi.commons.core.configs.AdConfig (InMobi SDK): the SDK's ad configuration.
package com.inmobi.commons.core.configs;

public class AdConfig {
}
