/*
 * Draws a two-part timetable screen in Compose: a grid of numbered markers and a grid of dice and
 * sign icons. Each grid has seven labelled rows under the same six-column header. FiveEyesView
 * holds the fixed header and row data and feeds it through a LazyColumn to GridHeader and GridRow,
 * which give every cell equal weight so the header and row columns line up. GridRow and both
 * legend composables turn item names into drawables through getIconResource, so any name shown as
 * an image must be in that mapping or the default icon appears.
 */
package com.calrelin.taicalendar.ui.presentations.screen.fivetar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.ui.theme.mainBackground

/**
 * Reserves a 50 dp full-width strip with a transparent background and no content, so it only takes
 * up space.
 */
@Composable

fun BannerAd() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .background(Color.Transparent))
}

@Composable

fun FiveEyesView() {

    // The first header sits over the row-label column and the other five sit over the item
    // columns, so this list must keep six entries to match every row's label plus five items. Slot
    // starts are 144 minutes apart (6:01, 8:25, 10:49, 1:13, 3:37), so the five slots split twelve
    // hours evenly.
    val headers = listOf("\u101a\u1062\u1019\u103a\u1038 / \n\u101d\u107c\u103a\u1038\u1010\u102e\u1088", "6:01-8:24\n \u1078\u101d\u103a\u1089", "8:25-10:48\n \u101c\u1083\u1088", "10:49-1:12\n \u1010\u1035\u1004\u103a\u1088", "1:13-3:36\n \u1078\u1062\u1086\u1089", "3:37-6:00\n \u1076\u1019\u103a\u1088")

    // Each row is the one above shifted right by one place: the first row's [1, 2, 3, 4, 5]
    // becomes [5, 1, 2, 3, 4] in the second. The pattern repeats after five shifts, so the sixth
    // and seventh rows equal the first and second. GridRow draws the dotted names as icons and
    // plain digits as text.
    val rowsIcons = listOf(

        Row("\u1010\u102d\u1010\u103a\u1089", listOf("1.circle", "2", "3.square", "4", "5")),

        Row("\u1078\u107c\u103a", listOf("5", "1.circle", "2", "3.square", "4")),

        Row("\u1075\u1062\u107c\u103a\u1038", listOf("4", "5", "1.circle", "2", "3.square")),

        Row("\u1015\u102f\u1010\u103a\u1089", listOf("3.square", "4", "5", "1.circle", "2")),

        Row("\u107d\u1010\u103a\u1038", listOf("2", "3.square", "4", "5", "1.circle")),

        Row("\u101e\u102f\u1075\u103a\u1038", listOf("1.circle", "2", "3.square", "4", "5")),

        Row("\u101e\u101d\u103a", listOf("5", "1.circle", "2", "3.square", "4"))

    )

    // Uses the same one-place right shift as rowsIcons; for example, die.face.4 moves from the
    // first column to the second in the next row. Every name here has its own drawable in
    // getIconResource, and that matters because these rows render with iconsOnly.
    val rowsDice = listOf(

        Row("\u1010\u102d\u1010\u103a\u1089", listOf("die.face.4", "plus", "minus", "die.face.2", "die.face.1")),

        Row("\u1078\u107c\u103a", listOf("die.face.1", "die.face.4", "plus", "minus", "die.face.2")),

        Row("\u1075\u1062\u107c\u103a\u1038", listOf("die.face.2", "die.face.1", "die.face.4", "plus", "minus")),

        Row("\u1015\u102f\u1010\u103a\u1089", listOf("minus", "die.face.2", "die.face.1", "die.face.4", "plus")),

        Row("\u107d\u1010\u103a\u1038", listOf("plus", "minus", "die.face.2", "die.face.1", "die.face.4")),

        Row("\u101e\u102f\u1075\u103a\u1038", listOf("die.face.4", "plus", "minus", "die.face.2", "die.face.1")),

        Row("\u101e\u101d\u103a", listOf("die.face.1", "die.face.4", "plus", "minus", "die.face.2"))

    )

    // The navigator is nullable; outside a Voyager Navigator the back button's pop call is skipped
    // and pressing it does nothing.
    val navigator = LocalNavigator.current



    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {

        Row(

            horizontalArrangement = Arrangement.Center,

            verticalAlignment = Alignment.CenterVertically

        ) {

            Button(

                onClick = { navigator?.pop() },

                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)

            ) {
                backIconContent()
            }

            Text(

                text = "\u101a\u1062\u1019\u103a\u1038\u1081\u1083\u1088\u1010\u1083", fontFamily = MaterialTheme.typography.headlineLarge.fontFamily, fontSize = 25.sp

            )

        }

        // Items appear in a fixed order: title, header, seven marker rows, subtitle, legend,
        // divider, banner, then the header again, seven dice rows, second subtitle, second legend
        // and second banner. No keys are given, so rows are tracked by position.
        LazyColumn(modifier = Modifier

            .fillMaxSize()

            .padding(16.dp)) {

            item(content = titleText)

            item { GridHeader(headers) }

            items(rowsIcons) { row ->

                GridRow(row)

            }

            item(content = subtitleText)
            item(content = legendColumn)
            item(content = dividerItem)
            item(content = bannerItem)

            // Reusing the same headers list keeps both grids on the same columns and labels.
            item {

                GridHeader(headers)

            }

            // With iconsOnly every cell becomes an image, so a plain name here would show the
            // default icon instead of text.
            items(rowsDice) { row ->

                GridRow(row, iconsOnly = true)

            }

            item(content = subtitleTextTwo)
            item(content = legendColumnTwo)
            item(content = bannerItemTwo)

        }

    }

}

/**
 * Each header gets an equal weight of one, so six headers take a sixth of the width each, the same
 * share GridRow gives its label and five items. The 2 dp horizontal padding comes before the
 * background and leaves gaps between the rounded boxes. The vertical padding comes after it and
 * adds height inside the coloured box.
 */
@Composable

fun GridHeader(headers: List<String>) {

    Row(

        modifier = Modifier.fillMaxWidth(),

        horizontalArrangement = Arrangement.SpaceEvenly,

        verticalAlignment = Alignment.Top

    ) {

        headers.forEach { header ->

            Text(

                text = header, modifier = Modifier

                    .weight(1f)

                    .padding(horizontal = 2.dp)

                    .background(

                        mainBackground.copy(alpha = 0.9f), shape = RoundedCornerShape(5.dp)

                    )

                    .padding(vertical = 8.dp), fontSize = 10.sp, textAlign = TextAlign.Center

            )

        }

    }

}

/**
 * Lays out the label and then each item in equally weighted cells, so the row lines up with
 * GridHeader only when label plus items equals the header count. With iconsOnly false, only
 * "1.circle" and "3.square" become images and every other item is shown as text.
 */
@Composable

fun GridRow(row: Row, iconsOnly: Boolean = false) {



    Row(

        modifier = Modifier

            .fillMaxWidth()

            .padding(vertical = 4.dp),

        horizontalArrangement = Arrangement.SpaceEvenly,

        verticalAlignment = Alignment.Top

    ) {

        // Uses the same padding and background order as GridHeader, but a lighter 0.2 alpha and
        // larger 18 sp text set row labels apart from headers.
        Text(

            text = row.label, modifier = Modifier

                .weight(1f)

                .padding(horizontal = 2.dp)

                .background(

                    mainBackground.copy(alpha = 0.2f), shape = RoundedCornerShape(5.dp)

                )

                .padding(vertical = 8.dp), fontSize = 18.sp, textAlign = TextAlign.Center

        )



        row.items.forEach { item ->

            Box(

                modifier = Modifier

                    .weight(1f)

                    .align(Alignment.CenterVertically)

                    .padding(horizontal = 2.dp), contentAlignment = Alignment.Center

            ) {

                if (iconsOnly) {

                    Image(

                        painter = painterResource(getIconResource(item)),

                        contentDescription = null,

                        modifier = Modifier.size(14.dp)

                    )

                } else if (item == "1.circle" || item == "3.square") {

                    Image(

                        painter = painterResource(getIconResource(item)),

                        contentDescription = null,

                        modifier = Modifier.size(14.dp)

                    )

                } else {

                    // The 15 dp top padding comes before the background, so within the 45 dp
                    // height the coloured area covers only the lower 30 dp. Only the exact text
                    // "1" gets the blue tint; every other value stays transparent.
                    Text(

                        text = item, modifier = Modifier

                            .fillMaxWidth()

                            .height(45.dp)

                            .padding(top = 15.dp)

                            .align(Alignment.Center)

                            .background(

                                color = when (item) {

                                    "1" -> {

                                        Color.Blue.copy(alpha = 0.3f)

                                    }

                                    else -> {

                                        Color.Transparent

                                    }

                                }, shape = RoundedCornerShape(5.dp)

                            ),

                        textAlign = TextAlign.Center

                    )

                }



            }

        }

    }

}

/**
 * Shows a number, a symbol and an operation side by side with 15 dp gaps. Only "1.circle" and
 * "3.square" are drawn as icons; any other symbol, even an icon name like "plus", is printed as
 * its raw string.
 */
@Composable

fun LegendItem(number: String, symbol: String, operation: String) {

    Row(

        verticalAlignment = Alignment.CenterVertically,

        horizontalArrangement = Arrangement.spacedBy(15.dp)

    ) {



        Text(text = number, fontSize = 16.sp)



        when (symbol) {

            "1.circle", "3.square" -> {

                Image(

                    painter = painterResource(id = getIconResource(symbol)),

                    contentDescription = null,

                    modifier = Modifier.size(14.dp)

                )

            }

            else -> {

                Text(text = symbol)

            }

        }



        Text(text = operation, fontSize = 16.sp)

    }

}

/**
 * Unlike LegendItem, this always passes number to getIconResource and draws it as an image, so
 * number must be an icon name such as "die.face.1" rather than a digit or the default icon
 * appears.
 */
@Composable

fun LegendItemTwo(number: String, operation: String) {

    Row(

        verticalAlignment = Alignment.CenterVertically,

        horizontalArrangement = Arrangement.spacedBy(15.dp)

    ) {



        Image(

            painter = painterResource(id = getIconResource(number)),

            contentDescription = null,

            modifier = Modifier.size(14.dp)

        )

        Text(text = operation, fontSize = 16.sp)

    }

}

/**
 * Matches the name exactly, case included, against seven known icon names and returns a drawable
 * resource id. An unknown name never throws because the else branch returns a drawable.
 */
private fun getIconResource(iconName: String): Int {

    return when (iconName) {

        "3.square" -> R.drawable.ic_number_square_3

        "plus" -> R.drawable.ic_plus

        "minus" -> R.drawable.ic_minus

        "1.circle" -> R.drawable.ic_number_circle_1

        "die.face.1" -> R.drawable.ic_die_1

        "die.face.2" -> R.drawable.ic_die_2

        "die.face.4" -> R.drawable.ic_die_4

        else -> R.drawable.ic_default // Fallback icon if none match

    }

}
