// Stand-in for Matisse (com.zhihu.matisse): how the picker loads thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
