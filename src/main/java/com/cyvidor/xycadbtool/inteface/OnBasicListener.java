package com.cyvidor.xycadbtool.inteface;

/**
 * 基础回调接口
 */
public interface OnBasicListener {
  /**
   * 返回结果
   *
   * @param result  结果状态
   * @param message 详细描述
   */
  void result(boolean result, String message);
}
