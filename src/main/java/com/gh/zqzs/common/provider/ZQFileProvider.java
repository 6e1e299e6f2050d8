package com.gh.zqzs.common.provider;

import androidx.core.content.FileProvider;

/**
 * 自定义FileProvider
 */

public class ZQFileProvider extends FileProvider {

}
