/*
 * Supplies the body of a lazy list as a single function object whose behaviour depends on which
 * constructor built it. Variant 0 holds a language list, a click callback, a width and a location.
 * Variant 1 holds a view model, a modifier, a padding value and a body-state holder. An instance
 * is passed wherever a LazyListScope builder is expected. invoke then casts the untyped captured
 * fields back to the types its constructor stored and emits rows: one option button per language,
 * or a header followed by one row per entrance.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.region

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import app.connect.ComposeLambda
import app.format.HashHelper
import app.mine.net.MineHeaderItem
import chat.ChatInputBar
import com.ok.intl.feature.city.site.data.Location
import com.ok.intl.feature.main.screen.mine.model.MineModel
import com.dortefen.service.api.locale.LanguageInfo
import profile.MineViewModel

/**
 * LazyList 内容 DSL Lambda 类
 * 
 * 包含两个功能变体：
 * 1. [List<LanguageInfo>, Float, 点击回调, Location] -> 渲染语言列表项
 * 2. [MineViewModel, Modifier, Float, MutableState<MineBodyModel>] -> 渲染个人页面列表
 */
class LazyListContent : (LazyListScope) -> Unit {
    /**
     * Selects the branch in invoke; the constructors only set 0 or 1, and any other value would
     * make invoke emit nothing.
     */
    private val variant: Int
    /**
     * The meaning of each captured slot depends on variant, so invoke must cast each slot to the
     * type its constructor stored, or the cast fails at runtime.
     */
    private val captured1: Any?
    private val captured2: Any?
    private val captured3: Float
    private val captured4: Any?
    
    // 构造函数 1: 语言列表
    constructor(languageList: List<LanguageInfo>, screenWidth: Float, onItemClick: (LanguageInfo, Location) -> Unit, location: Location) {
        this.variant = 0
        this.captured1 = languageList
        this.captured2 = onItemClick
        this.captured3 = screenWidth
        this.captured4 = location
    }
    
    // 构造函数 2: 个人页面列表
    constructor(viewModel: MineViewModel, modifier: Modifier, padding: Float, state: MutableState<MineModel.MineBodyModel>) {
        this.variant = 1
        this.captured1 = viewModel
        this.captured2 = modifier
        this.captured3 = padding
        this.captured4 = state
    }
    
    override fun invoke(builder: LazyListScope) {
        when (variant) {
            0 -> {
                val languageList = captured1 as List<LanguageInfo>
                val onItemClick = captured2 as (LanguageInfo, Location) -> Unit
                val location = captured4 as Location
                
                // 逐项渲染语言选项，点击时回调所选语言与位置
                builder.items(languageList) { languageInfo ->
                    val itemWidth = captured3 / 2
                    val itemLabel = languageInfo.name
                    val fontSize = 16.sp
                    val primaryColor = colorResource(2131099734)
                    val secondaryColor = colorResource(2131099722)
                    
                    // Each button is half of captured3 wide, so a width of 360 gives 180. Its
                    // click handler is built from onItemClick, this row's languageInfo and the
                    // shared location, wrapped in DeferredAction and cast to a no-argument
                    // function.
                    ChatInputBar.OptionButton(
                        itemWidth,
                        itemLabel,
                        fontSize,
                        null,
                        primaryColor,
                        secondaryColor,
                        DeferredAction(onItemClick, languageInfo, location) as () -> Unit
                    )
                }
            }
            1 -> {
                // 分发页面头部
                val viewModel = captured1 as MineViewModel
                val state = captured4 as MutableState<MineModel.MineBodyModel>
                // The header is always emitted first through HashHelper.dispatch and receives the
                // same state holder that is read below.
                HashHelper.dispatch(builder, MineHeaderItem(viewModel, captured2 as Modifier, captured3, state))
                
                // 添加入口列表
                val entrances = state.value.entranceList
                // When the entrance list is null, only the header is shown; the rows reflect
                // whatever list the state holds when this builder runs.
                if (entrances != null) {
                    val repository = viewModel.repository
                    // Rows are requested by count with null keys, so they are identified by
                    // position; ComposeLambda gets 1, the entrance list and the view model's
                    // repository to draw each index.
                    builder.items(entrances.size, null, itemContent = ComposeLambda(1, entrances, repository))
                }
            }
        }
    }
}
