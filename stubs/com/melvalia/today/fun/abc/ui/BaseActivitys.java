// Stand-in for the outside "scene" SDK's activity tracker (package com.melvalia.today.fun.abc.ui, not
// in the tree): the class name of the activity on top, as the SDK follows it. Without the SDK nothing
// follows activities, so it stays null.
package com.melvalia.today.fun.abc.ui;

public class BaseActivitys {
    public static String topActivityName;
}
