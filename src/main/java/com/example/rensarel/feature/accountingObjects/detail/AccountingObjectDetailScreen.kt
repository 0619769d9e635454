/*
 * Renders the detail screen of one accounting object from the model that the screen state
 * publishes, and turns every tap into a call on that state. The top level chooses between the
 * loaded content, a loading spinner and an error panel, and adds two dialogs that appear while
 * nullable model fields are set. The content has a tab row over four sections. Details and
 * Characteristics sort the same detailed rows into titled groups using the spec lists. Below them
 * come the repair and write-off toggles, the barcode row with its bind button, and the comment
 * field. The functions at the end map enums to the string resources used for tab, section and
 * field labels.
 */
package com.example.rensarel.feature.accountingObjects.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_object_detail_back_list
import com.example.rensarel.design.resources.accounting_object_detail_bind_barcode
import com.example.rensarel.design.resources.accounting_object_detail_comment_placeholder
import com.example.rensarel.design.resources.accounting_object_detail_error_load_failed
import com.example.rensarel.design.resources.accounting_object_detail_field_actual_price
import com.example.rensarel.design.resources.accounting_object_detail_field_additional_office
import com.example.rensarel.design.resources.accounting_object_detail_field_arrival_date
import com.example.rensarel.design.resources.accounting_object_detail_field_balance_unit
import com.example.rensarel.design.resources.accounting_object_detail_field_barcode
import com.example.rensarel.design.resources.accounting_object_detail_field_budget_analytics_code
import com.example.rensarel.design.resources.accounting_object_detail_field_catalog_item_name
import com.example.rensarel.design.resources.accounting_object_detail_field_category
import com.example.rensarel.design.resources.accounting_object_detail_field_code
import com.example.rensarel.design.resources.accounting_object_detail_field_comment
import com.example.rensarel.design.resources.accounting_object_detail_field_commissioning_date
import com.example.rensarel.design.resources.accounting_object_detail_field_consignment
import com.example.rensarel.design.resources.accounting_object_detail_field_count
import com.example.rensarel.design.resources.accounting_object_detail_field_department
import com.example.rensarel.design.resources.accounting_object_detail_field_equipment_type
import com.example.rensarel.design.resources.accounting_object_detail_field_evaluation_class
import com.example.rensarel.design.resources.accounting_object_detail_field_exploiting
import com.example.rensarel.design.resources.accounting_object_detail_field_factory_number
import com.example.rensarel.design.resources.accounting_object_detail_field_fixed_asset_code
import com.example.rensarel.design.resources.accounting_object_detail_field_internal_number
import com.example.rensarel.design.resources.accounting_object_detail_field_inventory_code
import com.example.rensarel.design.resources.accounting_object_detail_field_inventory_creation_date
import com.example.rensarel.design.resources.accounting_object_detail_field_inventory_number
import com.example.rensarel.design.resources.accounting_object_detail_field_inventory_status
import com.example.rensarel.design.resources.accounting_object_detail_field_invoice_number
import com.example.rensarel.design.resources.accounting_object_detail_field_label_type
import com.example.rensarel.design.resources.accounting_object_detail_field_last_inventory_date
import com.example.rensarel.design.resources.accounting_object_detail_field_location
import com.example.rensarel.design.resources.accounting_object_detail_field_main_mounting_accounting_object
import com.example.rensarel.design.resources.accounting_object_detail_field_measurement_unit
import com.example.rensarel.design.resources.accounting_object_detail_field_model
import com.example.rensarel.design.resources.accounting_object_detail_field_mol
import com.example.rensarel.design.resources.accounting_object_detail_field_movement_status
import com.example.rensarel.design.resources.accounting_object_detail_field_name
import com.example.rensarel.design.resources.accounting_object_detail_field_nfc
import com.example.rensarel.design.resources.accounting_object_detail_field_nomenclature
import com.example.rensarel.design.resources.accounting_object_detail_field_nomenclature_code
import com.example.rensarel.design.resources.accounting_object_detail_field_nomenclature_group
import com.example.rensarel.design.resources.accounting_object_detail_field_organization
import com.example.rensarel.design.resources.accounting_object_detail_field_organizational_unit
import com.example.rensarel.design.resources.accounting_object_detail_field_planned_rental_return_date
import com.example.rensarel.design.resources.accounting_object_detail_field_planned_repair_date
import com.example.rensarel.design.resources.accounting_object_detail_field_planned_return_date
import com.example.rensarel.design.resources.accounting_object_detail_field_plant
import com.example.rensarel.design.resources.accounting_object_detail_field_producer
import com.example.rensarel.design.resources.accounting_object_detail_field_project
import com.example.rensarel.design.resources.accounting_object_detail_field_provider
import com.example.rensarel.design.resources.accounting_object_detail_field_release_year
import com.example.rensarel.design.resources.accounting_object_detail_field_rfid
import com.example.rensarel.design.resources.accounting_object_detail_field_starting_price
import com.example.rensarel.design.resources.accounting_object_detail_field_status
import com.example.rensarel.design.resources.accounting_object_detail_field_store
import com.example.rensarel.design.resources.accounting_object_detail_field_structural_unit
import com.example.rensarel.design.resources.accounting_object_detail_field_sub_name
import com.example.rensarel.design.resources.accounting_object_detail_field_sub_number
import com.example.rensarel.design.resources.accounting_object_detail_field_use_by_counterparty
import com.example.rensarel.design.resources.accounting_object_detail_field_warranty_expiration_date
import com.example.rensarel.design.resources.accounting_object_detail_field_write_off_date
import com.example.rensarel.design.resources.accounting_object_detail_group_accounting
import com.example.rensarel.design.resources.accounting_object_detail_group_identifiers
import com.example.rensarel.design.resources.accounting_object_detail_group_nomenclature
import com.example.rensarel.design.resources.accounting_object_detail_group_registration
import com.example.rensarel.design.resources.accounting_object_detail_no_data
import com.example.rensarel.design.resources.accounting_object_detail_no_photo
import com.example.rensarel.design.resources.accounting_object_detail_photo_add_title
import com.example.rensarel.design.resources.accounting_object_detail_photo_counter
import com.example.rensarel.design.resources.accounting_object_detail_photo_from_gallery
import com.example.rensarel.design.resources.accounting_object_detail_photo_main
import com.example.rensarel.design.resources.accounting_object_detail_photo_take_picture
import com.example.rensarel.design.resources.accounting_object_detail_repair
import com.example.rensarel.design.resources.accounting_object_detail_scanned_barcode_no
import com.example.rensarel.design.resources.accounting_object_detail_scanned_barcode_question
import com.example.rensarel.design.resources.accounting_object_detail_scanned_barcode_title
import com.example.rensarel.design.resources.accounting_object_detail_scanned_barcode_yes
import com.example.rensarel.design.resources.accounting_object_detail_section_brief
import com.example.rensarel.design.resources.accounting_object_detail_section_characteristics
import com.example.rensarel.design.resources.accounting_object_detail_section_details
import com.example.rensarel.design.resources.accounting_object_detail_section_empty
import com.example.rensarel.design.resources.accounting_object_detail_section_photos
import com.example.rensarel.design.resources.accounting_object_detail_tab_brief
import com.example.rensarel.design.resources.accounting_object_detail_tab_characteristics
import com.example.rensarel.design.resources.accounting_object_detail_tab_details
import com.example.rensarel.design.resources.accounting_object_detail_tab_photos
import com.example.rensarel.design.resources.accounting_object_detail_write_off
import com.example.rensarel.design.resources.accounting_objects_action_delete
import com.example.rensarel.design.resources.accounting_objects_empty_value
import com.example.rensarel.design.resources.accounting_objects_no_name
import com.example.rensarel.design.resources.ic_accounting_object_bind_barcode
import com.example.rensarel.design.resources.ic_accounting_object_camera
import com.example.rensarel.design.resources.ic_accounting_object_gallery
import com.example.rensarel.design.resources.ic_accounting_object_repair
import com.example.rensarel.design.resources.ic_accounting_object_write_off
import com.example.rensarel.design.resources.ic_accounting_objects_action_delete
import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.BaseCenteredTopBarRow
import com.example.rensarel.ui.BaseFeatureIconBackButton
import com.example.rensarel.ui.BaseTopBar
import com.example.rensarel.ui.InputTextField
import com.example.rensarel.ui.model.AccountingObjectImageUiModel
import com.example.rensarel.ui.model.AccountingObjectInfoFieldUi
import com.example.rensarel.ui.model.AccountingObjectInfoFieldUi.*
import com.example.rensarel.ui.model.AccountingObjectInfoRowUiModel
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import java.io.File

/**
 * Details shows the identifying, accounting and registration groups of the detailed rows;
 * Characteristics shows the nomenclature group.
 */
private val DetailsGroupSpecs = listOf(
    AccountingObjectDetailInfoGroupSpec(
        Res.string.accounting_object_detail_group_identifiers,
        listOf(FactoryNumber, InventoryNumber, BarcodeValue, RfidValue, NfcValue, InternalNumber, SubNumber, FixedAssetCode, InventoryCode),
    ),
    AccountingObjectDetailInfoGroupSpec(
        Res.string.accounting_object_detail_group_accounting,
        listOf(Organization, BalanceUnit, Department, StructuralUnit, OrganizationalUnit, Plant, Store, Location, Mol, Exploiting),
    ),
    AccountingObjectDetailInfoGroupSpec(
        Res.string.accounting_object_detail_group_registration,
        listOf(Provider, InvoiceNumber, BookkeepingInvoice, ArrivalDate, CommissioningDate, WriteOffDate),
    ),
)

/**
 * Fields that appear in none of the spec lists, such as Status, Count, Project or Comment, are
 * filtered out of the Details and Characteristics tabs; they can show only in Brief.
 */
private val CharacteristicsGroupSpecs = listOf(
    AccountingObjectDetailInfoGroupSpec(
        Res.string.accounting_object_detail_group_nomenclature,
        listOf(Nomenclature, NomenclatureCode, CatalogItemName, SubName, NomenclatureGroup, Category, Producer, Model, EquipmentType, ReleaseYear),
    ),
)

/**
 * Holds no state of its own: everything shown comes from the subscribed model, and every user
 * action goes back to state.
 */
@Composable
fun AccountingObjectDetailScreen(state: AccountingObjectDetailState) {
    // subscribeAsState exposes the state's model as Compose state, so each new model value
    // recomposes the screen.
    val model by state.model.subscribeAsState()
    val accountingObject = model.accountingObject

    // Composed before the Scaffold and outside the when below, so the picker wiring stays in place
    // whichever body branch is shown. The object id is null until an object is loaded.
    AccountingObjectGalleryPickerEffect(
        requestId = model.galleryPickerRequestId,
        accountingObjectId = accountingObject?.id,
        onPickerLaunched = state::onGalleryPickerLaunched,
        onImagePicked = state::onGalleryImagePicked,
        onPickerError = state::onGalleryPickerError,
    )

    // Fills the screen inside the system bars; the body is then padded by the Scaffold's inner
    // padding so it starts below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        containerColor = AppTheme.colors.canvas,
        topBar = {
            BaseTopBar {
                // The back handler is remembered per state object. The actions slot and the title
                // come from shared singletons instead of being built here.
                BaseCenteredTopBarRow(
                    navigationContent = {
                        BaseFeatureIconBackButton(
                            onClick = remember(state) { OnBackClick(state) },
                            modifier = Modifier.size(38.dp),
                            contentDescription = stringResource(Res.string.accounting_object_detail_back_list),
                        )
                    },
                    actions = ComposableSingletons.topBarActionsSpacer,
                    titleContent = ComposableSingletons.topBarTitle,
                )
            }
        },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Branch order matters. An object already in the model is shown even while isLoading
            // is true, the spinner appears only when there is no object, and the error panel
            // covers every other case.
            when {
                accountingObject != null -> AccountingObjectDetailContent(model = model, state = state)
                model.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else -> Column(
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The text is chosen in three steps: a non-null errorMessage is shown as is;
                    // otherwise the load-failed text if error is LoadFailed; otherwise the no-data
                    // text. For example, a null errorMessage with error LoadFailed shows the
                    // load-failed text, and both null show no data.
                    Text(
                        text = model.errorMessage
                            ?: stringResource(Res.string.accounting_object_detail_error_load_failed)
                                .takeIf { model.error == AccountingObjectDetailError.LoadFailed }
                            ?: stringResource(Res.string.accounting_object_detail_no_data),
                        color = AppTheme.colors.textPrimary,
                        style = AppTypography.medium16,
                    )
                    // Retry is offered under every message, including the no-data case.
                    TextButton(
                        onClick = remember(state) { OnRetryClick(state) },
                        content = ComposableSingletons.retryButtonText,
                    )
                }
            }
        }
    }

    // The dialog stays on screen while the model holds a message; an outside tap and the OK button
    // call the same dismiss handler.
    model.statusChangeErrorMessage?.let { message ->
        AlertDialog(
            onDismissRequest = state::onStatusChangeErrorDialogDismiss,
            confirmButton = {
                TextButton(
                    onClick = state::onStatusChangeErrorDialogDismiss,
                    content = ComposableSingletons.okButtonText,
                )
            },
            title = ComposableSingletons.errorDialogTitle,
            text = { Text(text = message, style = AppTypography.normal14) },
        )
    }

    // The dismiss handler is remembered once and shared by outside taps and the No button, while
    // Yes has its own confirm handler.
    model.scannedBarcode?.let { barcode ->
        val onDismiss = remember(state) { OnDismissScannedBarcodeClick(state) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = remember(state) { OnConfirmScannedBarcodeClick(state) }) {
                    Text(stringResource(Res.string.accounting_object_detail_scanned_barcode_yes), style = AppTypography.detailDialogButton20)
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(Res.string.accounting_object_detail_scanned_barcode_no), style = AppTypography.detailDialogButton20)
                }
            },
            title = {
                Text(stringResource(Res.string.accounting_object_detail_scanned_barcode_title), style = AppTypography.detailDialogTitle24)
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The scanned value is shown above the question so the user can check it
                    // before answering.
                    Text(barcode, style = AppTypography.detailDialogValue22)
                    Text(stringResource(Res.string.accounting_object_detail_scanned_barcode_question), style = AppTypography.detailDialogQuestion18)
                }
            },
        )
    }
}

/**
 * Scrollable body for a loaded object: the title, the tab row, the section header and the selected
 * section's rows, then the controls that every tab shows.
 */
@Composable
private fun AccountingObjectDetailContent(
    model: AccountingObjectDetailState.Model,
    state: AccountingObjectDetailState,
) {
    // The caller invokes this only with a non-null object; the early return gives the code below a
    // non-null local.
    val accountingObject = model.accountingObject ?: return
    // Keyed on state, so the same handler instance survives recompositions and is rebuilt only
    // when a different state object arrives. Every remember(state) handler on this screen follows
    // the same rule.
    val onSectionClick = remember(state) { OnSectionClick(state) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null title falls back to the no-name text.
        Text(
            text = model.title ?: stringResource(Res.string.accounting_objects_no_name),
            color = AppTheme.colors.textPrimary,
            style = AppTypography.detailObjectTitle22,
        )
        // The tab row spans the full width on the tab bar colour.
        Row(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.tabBar)) {
            // One tab per enum entry, in declaration order, each with weight 1f, so all tabs have
            // equal width. The selected tab differs only in colour and text style.
            AccountingObjectDetailSection.entries.forEach { section ->
                val selected = section == model.selectedSection
                Text(
                    text = stringResource(section.tabTitle()),
                    modifier = Modifier.weight(1f).clickable { onSectionClick(section) }.padding(vertical = 10.dp),
                    color = if (selected) AppTheme.colors.tabActive else AppTheme.colors.tabInactive,
                    style = if (selected) AppTypography.detailTabSelected15 else AppTypography.detailTab15,
                )
            }
        }
        Text(
            text = stringResource(model.selectedSection.sectionTitle()),
            color = AppTheme.colors.sectionHeader,
            style = AppTypography.detailGroupHeader12_5,
        )
        // Brief lists its rows flat. Details and Characteristics both draw from detailedInfoRows
        // and differ only in the group specs that pick the rows. Photos shows the model's images.
        when (model.selectedSection) {
            AccountingObjectDetailSection.Brief -> AccountingObjectInfoRows(accountingObject.briefInfoRows)
            AccountingObjectDetailSection.Details -> AccountingObjectInfoGroups(accountingObject.detailedInfoRows, DetailsGroupSpecs)
            AccountingObjectDetailSection.Characteristics ->
                AccountingObjectInfoGroups(accountingObject.detailedInfoRows, CharacteristicsGroupSpecs)
            AccountingObjectDetailSection.Photos -> AccountingObjectPhotos(model.images, state)
        }

        // The model's value, when set, takes precedence over the object's, and with both null the
        // switch is off. Example: model null and object true shows the switch on.
        AccountingObjectDetailToggle(
            icon = Res.drawable.ic_accounting_object_repair,
            title = Res.string.accounting_object_detail_repair,
            checked = model.requiresRepair ?: accountingObject.requiresRepair ?: false,
            onClick = remember(state) { OnRepairClick(state) },
        )
        // Same precedence as the repair toggle: the model's forWriteOff, then the object's, then
        // off.
        AccountingObjectDetailToggle(
            icon = Res.drawable.ic_accounting_object_write_off,
            title = Res.string.accounting_object_detail_write_off,
            checked = model.forWriteOff ?: accountingObject.forWriteOff ?: false,
            onClick = remember(state) { OnWriteOffClick(state) },
        )
        // Shows the model's barcodeValue, or the empty-value placeholder when it is null.
        AccountingObjectInfoRow(
            label = stringResource(Res.string.accounting_object_detail_field_barcode),
            value = model.barcodeValue ?: stringResource(Res.string.accounting_objects_empty_value),
        )
        // The bind request goes to the state; the row above changes only when the model's
        // barcodeValue changes.
        AccountingObjectDetailButton(
            icon = Res.drawable.ic_accounting_object_bind_barcode,
            title = Res.string.accounting_object_detail_bind_barcode,
            onClick = remember(state) { OnBindBarcodeClick(state) },
        )
        // The text comes from the model rather than the object, and each edit goes to the state
        // through the remembered comment handler.
        AccountingObjectCommentField(comment = model.comment, state = state)
    }
}

/**
 * Flat label and value list used by Brief and by each group.
 */
@Composable
private fun AccountingObjectInfoRows(rows: List<AccountingObjectInfoRowUiModel>) {
    // Not an else branch: for an empty list only this text is drawn, and the loop below draws
    // nothing.
    if (rows.isEmpty()) {
        Text(stringResource(Res.string.accounting_object_detail_section_empty), color = AppTheme.colors.textMuted, style = AppTypography.normal14)
    }
    // Each label comes from the row's field through label(), so InvoiceNumber and
    // BookkeepingInvoice rows show the same label text.
    rows.forEach { row -> AccountingObjectInfoRow(label = stringResource(row.field.label()), value = row.value) }
}

@Composable
private fun AccountingObjectInfoGroups(
    rows: List<AccountingObjectInfoRowUiModel>,
    specs: List<AccountingObjectDetailInfoGroupSpec>,
) {
    // Groups without rows are left out; a section with no groups says it is empty.
    val groups = specs.mapNotNull { spec ->
        val groupRows = rows.filter { it.field in spec.fields }
        // Rows keep the order of the incoming list, not the order of spec.fields, because the rows
        // are filtered rather than looked up field by field.
        if (groupRows.isEmpty()) null else AccountingObjectDetailInfoGroup(stringResource(spec.title), groupRows)
    }
    // Reuses the empty-section text from AccountingObjectInfoRows when no spec matched any row.
    if (groups.isEmpty()) AccountingObjectInfoRows(emptyList())
    groups.forEach { group ->
        Text(group.title, color = AppTheme.colors.sectionHeader, style = AppTypography.detailGroupHeader12_5)
        AccountingObjectInfoRows(group.rows)
    }
}

/**
 * Label and value each get weight 1f, so each takes half the row and long values wrap within their
 * half.
 */
@Composable
private fun AccountingObjectInfoRow(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(label, modifier = Modifier.weight(1f), color = AppTheme.colors.textSecondary, style = AppTypography.label13)
        Text(value, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTypography.detailFieldValue13_5)
    }
}

/**
 * Photos tab: a counter, a horizontal strip of images or a no-photo text, then buttons to add a
 * photo from the camera or the gallery.
 */
@Composable
private fun AccountingObjectPhotos(
    images: List<AccountingObjectImageUiModel>,
    state: AccountingObjectDetailState,
) {
    // A single delete handler, remembered per state, is passed to every photo item.
    val onDeleteImageClick = remember(state) { OnDeleteImageClick(state) }
    // The label text, a space and the image count, so three images show the label followed by 3.
    Text(
        text = "${stringResource(Res.string.accounting_object_detail_photo_counter)} ${images.size}",
        color = AppTheme.colors.textSecondary,
        style = AppTypography.photoCounter11_5,
    )
    if (images.isEmpty()) {
        Text(stringResource(Res.string.accounting_object_detail_no_photo), color = AppTheme.colors.textMuted, style = AppTypography.normal14)
    } else {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by image id, so an item keeps its composition state when images are
            // added or removed. LazyRow requires distinct keys, so ids must be unique within the
            // list. Each item receives its index together with the whole list.
            items(
                count = images.size,
                key = PhotoItemKey({ _, image -> image.id }, images),
                contentType = PhotoItemContentType(images),
            ) { index ->
                AccountingObjectPhotoItem(index = index, items = images, onDeleteImageClick = onDeleteImageClick)
            }
        }
    }
    // The add-photo controls are shown whether or not any images exist.
    Text(stringResource(Res.string.accounting_object_detail_photo_add_title), color = AppTheme.colors.textPrimary, style = AppTypography.medium14)
    // Both buttons have weight 1f in this row, so they split its width evenly.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AccountingObjectDetailButton(
            icon = Res.drawable.ic_accounting_object_camera,
            title = Res.string.accounting_object_detail_photo_take_picture,
            onClick = remember(state) { OnCameraClick(state) },
            modifier = Modifier.weight(1f),
        )
        AccountingObjectDetailButton(
            icon = Res.drawable.ic_accounting_object_gallery,
            title = Res.string.accounting_object_detail_photo_from_gallery,
            onClick = remember(state) { OnAddFromGalleryClick(state) },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * A local file under the image's name wins; otherwise the server thumbnail (or full image) is
 * loaded through the resolver.
 */
@Composable
internal fun AccountingObjectPhotoThumbnail(
    image: AccountingObjectImageUiModel,
    onDeleteClick: () -> Unit,
) {
    // Supplies filesDir, the directory where local images are looked up by file name.
    val context = LocalContext.current
    // Computed once per image: the thumbnail URL when present, otherwise the full URL, and the
    // file name only if a file with that name exists in filesDir. The file check runs again only
    // when image changes.
    val slide = remember(image) {
        AccountingObjectPhotoSlide(
            imageUrl = image.thumbnailUrl ?: image.url,
            fileName = image.fileName.takeIf { File(context.filesDir, it).exists() },
        )
    }
    Box(modifier = Modifier.size(96.dp)) {
        val imageModifier = Modifier.fillMaxSize()
        // Precedence: an existing local file first, then the remote URL. When neither is
        // available, the image's own file name is passed to the local thumbnail.
        when {
            slide.fileName != null -> AccountingObjectImageThumbnail(fileName = slide.fileName, modifier = imageModifier)
            slide.imageUrl != null -> AccountingObjectRemoteImageThumbnail(imageUrl = slide.imageUrl, modifier = imageModifier)
            else -> AccountingObjectImageThumbnail(fileName = image.fileName, modifier = imageModifier)
        }
        // The main image gets a label in the bottom-left corner.
        if (image.mainImage) {
            Text(
                text = stringResource(Res.string.accounting_object_detail_photo_main),
                modifier = Modifier.align(Alignment.BottomStart).background(AppTheme.colors.brand).padding(horizontal = 4.dp),
                color = AppTheme.colors.onBrand,
                style = AppTypography.photoCounter11_5,
            )
        }
        // Delete sits in the top-right corner; an unspecified tint keeps the icon's own colours.
        IconButton(onClick = onDeleteClick, modifier = Modifier.align(Alignment.TopEnd).size(28.dp)) {
            Icon(
                painter = painterResource(Res.drawable.ic_accounting_objects_action_delete),
                contentDescription = stringResource(Res.string.accounting_objects_action_delete),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * The whole row is one toggle target, and the Switch only displays the value.
 */
@Composable
private fun AccountingObjectDetailToggle(
    icon: DrawableResource,
    title: StringResource,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // The new value offered by toggleable is ignored and onClick is called instead, so the switch
    // moves only when checked changes in the model.
    Row(
        modifier = Modifier.toggleable(value = checked, onValueChange = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.Unspecified)
        Text(stringResource(title), modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTypography.detailAction15)
        // A null onCheckedChange makes the switch non-interactive, so taps reach the row's
        // toggleable and are handled only once.
        Switch(checked = checked, onCheckedChange = null)
    }
}

/**
 * A full-width button with an icon and a title.
 */
@Composable
private fun AccountingObjectDetailButton(
    icon: DrawableResource,
    title: StringResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is applied after the caller's modifier, so in a weighted row the button fills
    // its share of the row.
    BaseButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
        Text(stringResource(title), modifier = Modifier.padding(start = 8.dp), color = AppTheme.colors.onBrand, style = AppTypography.detailAction15)
    }
}

/**
 * Comment label and multi-line input that scrolls itself into view when it gains focus.
 */
@Composable
private fun AccountingObjectCommentField(comment: String, state: AccountingObjectDetailState) {
    // The requester and scope are remembered so every focus event reuses them. Coroutines launched
    // in this scope are cancelled when the field leaves composition.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    Text(stringResource(Res.string.accounting_object_detail_field_comment), color = AppTheme.colors.textSecondary, style = AppTypography.label13)
    // The keyboard takes a moment to open, so the field is scrolled into view after a short wait.
    InputTextField(
        value = comment,
        onValueChange = remember(state) { OnCommentChange(state) },
        placeholder = stringResource(Res.string.accounting_object_detail_comment_placeholder),
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { if (it.isFocused) scope.launch { bringIntoViewAfterDelay(bringIntoViewRequester) } },
        singleLine = false,
        height = 96.dp,
        textStyle = AppTypography.detailComment15,
    )
}

/**
 * Tab captions per section. Because this when is an expression over an enum, a new section will
 * not compile until it has a branch here and in sectionTitle.
 */
private fun AccountingObjectDetailSection.tabTitle(): StringResource = when (this) {
    AccountingObjectDetailSection.Brief -> Res.string.accounting_object_detail_tab_brief
    AccountingObjectDetailSection.Details -> Res.string.accounting_object_detail_tab_details
    AccountingObjectDetailSection.Characteristics -> Res.string.accounting_object_detail_tab_characteristics
    AccountingObjectDetailSection.Photos -> Res.string.accounting_object_detail_tab_photos
}

/**
 * The header shown under the tab row for the selected section.
 */
private fun AccountingObjectDetailSection.sectionTitle(): StringResource = when (this) {
    AccountingObjectDetailSection.Brief -> Res.string.accounting_object_detail_section_brief
    AccountingObjectDetailSection.Details -> Res.string.accounting_object_detail_section_details
    AccountingObjectDetailSection.Characteristics -> Res.string.accounting_object_detail_section_characteristics
    AccountingObjectDetailSection.Photos -> Res.string.accounting_object_detail_section_photos
}

/**
 * A label for every info field; because the when is exhaustive, a new field needs a label here
 * before the code compiles.
 */
private fun AccountingObjectInfoFieldUi.label(): StringResource = when (this) {
    CatalogItemName -> Res.string.accounting_object_detail_field_catalog_item_name
    Code -> Res.string.accounting_object_detail_field_code
    NomenclatureCode -> Res.string.accounting_object_detail_field_nomenclature_code
    SubName -> Res.string.accounting_object_detail_field_sub_name
    SubNumber -> Res.string.accounting_object_detail_field_sub_number
    Name -> Res.string.accounting_object_detail_field_name
    Model -> Res.string.accounting_object_detail_field_model
    InventoryNumber -> Res.string.accounting_object_detail_field_inventory_number
    FactoryNumber -> Res.string.accounting_object_detail_field_factory_number
    InternalNumber -> Res.string.accounting_object_detail_field_internal_number
    // Two fields share one label text, and both belong to the registration group, so their rows
    // look alike on screen.
    InvoiceNumber, BookkeepingInvoice -> Res.string.accounting_object_detail_field_invoice_number
    BarcodeValue -> Res.string.accounting_object_detail_field_barcode
    NfcValue -> Res.string.accounting_object_detail_field_nfc
    RfidValue -> Res.string.accounting_object_detail_field_rfid
    Status -> Res.string.accounting_object_detail_field_status
    MovementStatus -> Res.string.accounting_object_detail_field_movement_status
    Organization -> Res.string.accounting_object_detail_field_organization
    BalanceUnit -> Res.string.accounting_object_detail_field_balance_unit
    Department -> Res.string.accounting_object_detail_field_department
    StructuralUnit -> Res.string.accounting_object_detail_field_structural_unit
    OrganizationalUnit -> Res.string.accounting_object_detail_field_organizational_unit
    Location -> Res.string.accounting_object_detail_field_location
    Mol -> Res.string.accounting_object_detail_field_mol
    Exploiting -> Res.string.accounting_object_detail_field_exploiting
    Producer -> Res.string.accounting_object_detail_field_producer
    Provider -> Res.string.accounting_object_detail_field_provider
    UseByCounterparty -> Res.string.accounting_object_detail_field_use_by_counterparty
    Category -> Res.string.accounting_object_detail_field_category
    Nomenclature -> Res.string.accounting_object_detail_field_nomenclature
    NomenclatureGroup -> Res.string.accounting_object_detail_field_nomenclature_group
    EquipmentType -> Res.string.accounting_object_detail_field_equipment_type
    LabelType -> Res.string.accounting_object_detail_field_label_type
    Count -> Res.string.accounting_object_detail_field_count
    MeasurementUnit -> Res.string.accounting_object_detail_field_measurement_unit
    ActualPrice -> Res.string.accounting_object_detail_field_actual_price
    StartingPrice -> Res.string.accounting_object_detail_field_starting_price
    CommissioningDate -> Res.string.accounting_object_detail_field_commissioning_date
    LastInventoryDate -> Res.string.accounting_object_detail_field_last_inventory_date
    ArrivalDate -> Res.string.accounting_object_detail_field_arrival_date
    WriteOffDate -> Res.string.accounting_object_detail_field_write_off_date
    FixedAssetCode -> Res.string.accounting_object_detail_field_fixed_asset_code
    ReleaseYear -> Res.string.accounting_object_detail_field_release_year
    Plant -> Res.string.accounting_object_detail_field_plant
    Store -> Res.string.accounting_object_detail_field_store
    Project -> Res.string.accounting_object_detail_field_project
    BudgetAnalyticsCode -> Res.string.accounting_object_detail_field_budget_analytics_code
    Consignment -> Res.string.accounting_object_detail_field_consignment
    EvaluationClass -> Res.string.accounting_object_detail_field_evaluation_class
    PlannedRepairDate -> Res.string.accounting_object_detail_field_planned_repair_date
    WarrantyExpirationDate -> Res.string.accounting_object_detail_field_warranty_expiration_date
    PlannedReturnDate -> Res.string.accounting_object_detail_field_planned_return_date
    PlannedRentalReturnDate -> Res.string.accounting_object_detail_field_planned_rental_return_date
    InventoryCode -> Res.string.accounting_object_detail_field_inventory_code
    InventoryCreationDate -> Res.string.accounting_object_detail_field_inventory_creation_date
    InventoryStatus -> Res.string.accounting_object_detail_field_inventory_status
    AdditionalOffice -> Res.string.accounting_object_detail_field_additional_office
    MainMountingAccountingObject -> Res.string.accounting_object_detail_field_main_mounting_accounting_object
    Comment -> Res.string.accounting_object_detail_field_comment
}
