// Stand-in for Play services app set (com.google.android.gms:play-services-appset, not in the local
// repository): AppSetIdInfo, an app set id and its scope. The app only casts a task's result to it and
// hands it on; nothing makes one or reads it.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
