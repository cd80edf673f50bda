package mraid.commands;

import mraid.viewability.BaseWebViewClient;

/**
 * Web view client of the MRAID ads' web views.
 */
public class AppInfoLoader extends BaseWebViewClient {
}
