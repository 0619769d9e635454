/*
 * Res is the entry point to this module's packaged resources. Its nested objects group accessors
 * by kind, and readBytes and getUri resolve a relative path under one fixed resource directory.
 */
package rensarel.shared.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public object drawable

  @OptIn(InternalResourceApi::class)
  public object string

  @OptIn(InternalResourceApi::class)
  public object array

  @OptIn(InternalResourceApi::class)
  public object plurals

  @OptIn(InternalResourceApi::class)
  public object font

  /**
   * Suspends while reading. For example, "img/a.png" becomes
   * "composeResources/rensarel.shared.generated.resources/img/a.png", with the path appended
   * unchanged.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/rensarel.shared.generated.resources/$path")

  /**
   * Can throw URISyntaxException when the joined path does not form a valid URI.
   */
  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/rensarel.shared.generated.resources/$path")
}
