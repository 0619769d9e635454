/*
 * Gives Res string-keyed lookup tables for drawables, strings, string arrays, plurals and fonts.
 * Each map is built lazily on first access and then reused. As written, every map has no entries,
 * so any key lookup returns null.
 */
package rensarel.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * A mutable map backs it, but it is exposed as a read-only Map, so callers cannot add entries
 * through this property.
 */
@OptIn(InternalResourceApi::class) internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      mutableMapOf<String, DrawableResource>(
      ) 
    }

@OptIn(InternalResourceApi::class) internal val Res.allStringResources: Map<String, StringResource> by lazy {
      mutableMapOf<String, StringResource>(
      ) 
    }

@OptIn(InternalResourceApi::class) internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      mutableMapOf<String, StringArrayResource>(
      ) 
    }

@OptIn(InternalResourceApi::class) internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      mutableMapOf<String, PluralStringResource>(
      ) 
    }

@OptIn(InternalResourceApi::class) internal val Res.allFontResources: Map<String, FontResource> by lazy {
      mutableMapOf<String, FontResource>(
      ) 
    }
