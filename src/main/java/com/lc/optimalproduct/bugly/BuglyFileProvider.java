/*
 * Empty FileProvider subclass; all of its file-sharing behavior comes from the AndroidX base
 * class.
 */
package com.lc.optimalproduct.bugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
