/*
 * Declares the single entry point that fills a BaseFragment's injected members.
 */
package com.melvarex.base.injection;

import com.melvarex.base.BaseFragment;

/**
 * Description:  依赖注入注解监听
 */
public interface ServiceComponent {

    void inject(BaseFragment fragment);

}
