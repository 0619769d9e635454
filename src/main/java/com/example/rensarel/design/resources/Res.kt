package com.example.rensarel.design.resources

import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Accessor root for the resources under
 * composeResources/com.example.rensarel.design.resources/ (src/main/resources): the String*_commonMain
 * and Drawable0_commonMain files add their entries to [string] and [drawable].
 */
@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public object drawable

  @OptIn(InternalResourceApi::class)
  public object string
}
