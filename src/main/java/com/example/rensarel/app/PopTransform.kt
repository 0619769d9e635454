/*
 * Removes the top navigation config but never the last one, so [A, B] becomes [A], while [A] and
 * an empty stack come back unchanged.
 */
package com.example.rensarel.app

public object PopTransform : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultRootComponent.Config>,
    ): List<DefaultRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
