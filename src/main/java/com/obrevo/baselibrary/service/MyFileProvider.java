/*
 * An empty subclass of AndroidX FileProvider; all file-sharing behaviour is inherited unchanged.
 */
package com.obrevo.baselibrary.service;

import androidx.core.content.FileProvider;

public class MyFileProvider  extends FileProvider {
}
