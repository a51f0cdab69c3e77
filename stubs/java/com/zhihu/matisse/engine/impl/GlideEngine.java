// Stand-in for Matisse (com.zhihu.matisse): the Glide thumbnail engine; the system picker draws its
// own thumbnails, so there is nothing for it to load.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
