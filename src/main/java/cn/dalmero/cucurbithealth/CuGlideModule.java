package cn.dalmero.cucurbithealth;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 配置；Glide 的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public class CuGlideModule extends AppGlideModule {
}
