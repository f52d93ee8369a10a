package app.image8

import android.app.Application
import androidx.lifecycle.ViewModel
import app.chat.info.ChatInfoRepository

/**
 * The chat page's post-card model, built in the chat scope by ScopedProviderLambda(0) and held by
 * ChatPageViewModel.
 */
class ImageItem(application: Application, val chatInfoRepository: ChatInfoRepository) : ViewModel()
