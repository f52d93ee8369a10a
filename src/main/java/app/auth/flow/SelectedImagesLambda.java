/*
 * Dispatches media picker callbacks on kind, and every coroutine runs in the view model's scope.
 * Kind 0 launches ResolveSelectedCoroutine with an integer index. Kind 1 launches
 * LogCameraSizeCoroutine only when the argument equals 1. Kind 2 launches PostMapCoroutine with a
 * parameter map. Kind 3 launches PostParamsCoroutine only when the map has a selectedImgs entry.
 * Any other kind falls past the switch and filters the view model's image list against the
 * selected JSON.
 */
package app.auth.flow;

import androidx.lifecycle.ViewModelKt;

import app.gallery.ImageItem;
import app.image2.ImageJsonKt;
import app.media3.ImagePickerState;
import app.media3.LogCameraSizeCoroutine;
import app.media3.MediaPickerViewModel;
import app.media3.PostMapCoroutine;
import app.media3.PostParamsCoroutine;
import app.media3.ResolveSelectedCoroutine;
import app.notify.CoroutineBuilders;

import kotlinx.coroutines.flow.MutableStateFlow;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the media picker, selected by {@code kind}.
 */
public final class SelectedImagesLambda implements Function1 {
	public final int kind;
	public final MediaPickerViewModel viewModel;

	public SelectedImagesLambda(MediaPickerViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(final Object p) {
		switch (kind) {
			case 0: {
				final int index = (Integer) p;
				MediaPickerViewModel vm = this.viewModel;
				CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null, new ResolveSelectedCoroutine(vm, index, null), 3);
				return Unit.INSTANCE;
			}
			case 1: {
				boolean isCameraClick = ((Integer) p).intValue() == 1;
				if (isCameraClick) {
					CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new LogCameraSizeCoroutine(this.viewModel, null), 3);
				}
				return Unit.INSTANCE;
			}
			case 2: {
				final HashMap<String, Object> params = (HashMap<String, Object>) p;
				CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new PostMapCoroutine(params, null), 3);
				return Unit.INSTANCE;
			}
			case 3: {
				final HashMap<String, Object> map = (HashMap<String, Object>) p;
				// A missing or null selectedImgs value skips the post; if the value is present but
				// is not a String, the cast throws.
				String selectedImages = (String) map.get("selectedImgs");
				if (selectedImages != null) {
					CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new PostParamsCoroutine(map, null), 3);
				}
				return Unit.INSTANCE;
			}
		}
		// Keeps only the images that are still in the selection, deselecting the others.
		final String selectedJson = (String) ((HashMap) p).get("selectedImgs");
		if (selectedJson != null) {
			final List<ImageItem> chosen = ImageJsonKt.jsonToImages(selectedJson);
			MediaPickerViewModel vm = this.viewModel;
			Iterable current = (Iterable) ((ImagePickerState) vm.state.getValue()).images;
			Collection kept = new ArrayList();
			for (Object element : current) {
				final ImageItem item = (ImageItem) element;
				Iterable chosenItems = chosen;
				boolean found;
				// An empty chosen list means nothing matches, so every current item is deselected
				// and dropped.
				if (chosenItems instanceof Collection && ((Collection) chosenItems).isEmpty()) {
					found = false;
				} else {
					found = false;
					for (Object other : chosenItems) {
						final ImageItem chosenItem = (ImageItem) other;
						// Items match by file path, compared through StringUtils2.sameValue; for
						// example, current images a, b and c with only b chosen leave kept as [b].
						if (StringUtils2.sameValue(item.filePath, chosenItem.filePath, false)) {
							found = true;
							break;
						}
					}
				}
				// An unmatched item has isSelected cleared on the item object itself, not on a
				// copy, and is then left out of kept.
				if (!found) {
					item.isSelected = false;
				}
				if (!found) {
					continue;
				}
				kept.add(element);
			}
			MutableStateFlow stateFlow = vm.state;
			Object previous;
			Object next;
			// The compare-and-set loop retries when another writer changed the state between the
			// read and the write, so neither update is lost. Each retry rebuilds the copy from the
			// latest value, with kept as the image list.
			do {
				previous = stateFlow.getValue();
				next = ImagePickerState.copy((ImagePickerState) previous, null, (List) kept, false, 5);
			} while (!stateFlow.compareAndSet(previous, next));
			// Runs only after the new state has been stored.
			vm.updateState();
		}
		return Unit.INSTANCE;
	}
}
