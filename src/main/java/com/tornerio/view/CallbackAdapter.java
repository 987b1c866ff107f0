/*
 * Bridges an AnimatorImpl update callback to an UpdateListener, passing the wrapper as the
 * argument.
 */
package com.tornerio.view;

class CallbackAdapter
  implements AnimatorWrapper.AnimatorImpl.ImplUpdateListener
{
  final AnimatorWrapper wrapper;
  final AnimatorWrapper.UpdateListener listener;

  CallbackAdapter(AnimatorWrapper wrapper, AnimatorWrapper.UpdateListener listener)
  {
    this.wrapper = wrapper;
    this.listener = listener;
  }
  
  @Override
  public void onUpdate()
  {
    listener.onUpdate(wrapper);
  }
}
