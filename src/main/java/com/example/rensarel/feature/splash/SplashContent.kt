/*
 * Draws the splash screen in Compose as a full-screen box in the splash background colour. Inside
 * it, one column holds four sections: a header image, a centre logo with a description, a dot
 * loader and a footer. The column is inset only from the top and bottom system bars and spaces its
 * sections apart. The header and centre sections take optional bitmaps from the theme's brand
 * assets and fall back to bundled drawables when these are null. The loader's four dots all follow
 * one infinitely repeating offset, with alternate dots using it negated.
 */
package com.example.rensarel.feature.splash

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.splash_company_title
import com.example.rensarel.design.resources.splash_description
import com.example.rensarel.design.resources.splash_header
import com.example.rensarel.design.resources.splash_logo
import com.example.rensarel.design.resources.splash_union_eam_logo
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun SplashContent(component: SplashComponent){

    SplashSystemBarsEffect()

    // The brand assets are read once here and passed down as plain bitmaps, so the header and
    // centre composables don't read the theme for them.
    val assets = AppTheme.brandAssets

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.splashBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // Only vertical safe-drawing insets apply here, so each section sets its own horizontal
        // padding. SpaceBetween puts the header at the top and the footer at the bottom, then
        // splits the leftover height evenly between the three gaps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            SplashHeader(bitmap = assets.splashTopLogo)
            SplashCenterContent(bitmap = assets.splashCenterLogo)
            SplashLoader()
            SplashFooter()
        }


    }
}


@Composable
private fun SplashHeader(bitmap: ImageBitmap?){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ) {
        // This keeps a fixed 48dp gap between the top inset and the header image.
        Spacer(Modifier.height(48.dp))

        // A supplied bitmap is capped at 115dp tall. The fallback drawable has no height cap, so
        // its height follows its aspect ratio at the padded width.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 115.dp)
                    .padding(horizontal = SplashHorizontalPadding),
                contentScale = ContentScale.Fit,
            )
        } else {
            Image(
                painter = painterResource(Res.drawable.splash_header),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SplashHorizontalPadding),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun SplashCenterContent(bitmap: ImageBitmap?){
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {


        // A supplied bitmap is scaled down to fit inside a 238×115dp box and keeps its own
        // colours.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier
                    .widthIn(max = 238.dp)
                    .heightIn(max = 115.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            // The fallback logo gets a fixed 238×37dp size. It is tinted with onSplash, so its
            // drawn pixels take that colour, which also matches the text and loader dots.
            Image(
                painter = painterResource(Res.drawable.splash_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 238.dp, height = 37.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.onSplash),
            )
        }

        Spacer(Modifier.height(24.dp))
        // The description fills the width less 40dp on each side and is centred within what
        // remains.
        Text(
            text = stringResource(Res.string.splash_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            color = AppTheme.colors.onSplash,
            textAlign = TextAlign.Center,
            style = AppTypography.splashDescription12,
        )
    }

}

/**
 * This is one half-swing. With RepeatMode.Reverse, a full down-and-back cycle takes 600ms.
 */
private val LoaderAnimationDurationMs = 300
/**
 * The travel is in dp, but the animation works in plain floats. The value is unwrapped here and
 * turned back into dp in SplashLoaderDot.
 */
private val LoaderTravelDp = 8.dp


@Composable
private fun SplashLoader(){

    val transition = rememberInfiniteTransition(label = "splash-loader")

    // The offset runs linearly from -8 to 8 and back. For example, 150ms into a forward swing it
    // is 0, and at 225ms it is 4.
    val offset by transition.animateFloat(
        initialValue = -LoaderTravelDp.value,
        targetValue = LoaderTravelDp.value,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = LoaderAnimationDurationMs,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "splash-loader-offset",
    )

    // The fixed 60dp height leaves room for the ±8dp bounce without changing the column's layout.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Neighbouring dots move in opposite directions.
        SplashLoaderDot(offset)
        // The content width is 4×8dp for the dots plus 3×16dp for the gaps, which is 80dp, centred
        // in the row.
        Spacer(Modifier.size(LoaderDotSpacing))
        // When the offset is 5, the first and third dots sit 5dp lower and the second and fourth
        // sit 5dp higher.
        SplashLoaderDot(-offset)
        Spacer(Modifier.size(LoaderDotSpacing))
        SplashLoaderDot(offset)
        Spacer(Modifier.size(LoaderDotSpacing))
        SplashLoaderDot(-offset)
    }

}

private val LoaderDotSize = 8.dp
private val LoaderDotSpacing = 16.dp
@Composable
private fun SplashLoaderDot(offsetDp: Float){
    Box(
        modifier = Modifier
            .size(LoaderDotSize)
            .absoluteOffset(y = offsetDp.dp)
            .background(
                color = AppTheme.colors.onSplash,
                shape = CircleShape,
            ),
    )
}

/**
 * Both the header image and the footer logo use this padding, so their edges line up.
 */
private val SplashHorizontalPadding = 34.dp

@Composable
private fun SplashFooter(){
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The company title spans the full width and is centred, unlike the padded logo below it.
        Text(
            text = stringResource(Res.string.splash_company_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.splashFooter,
            textAlign = TextAlign.Center,
            style = AppTypography.splashCompany10,
        )
        Spacer(Modifier.height(2.dp))
        Image(
            painter = painterResource(Res.drawable.splash_union_eam_logo),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = SplashHorizontalPadding),
            contentScale = ContentScale.Fit,
        )
        // The 24dp bottom spacer keeps the footer off the bottom inset, mirroring the header's top
        // gap.
        Spacer(Modifier.height(24.dp))
    }

}
