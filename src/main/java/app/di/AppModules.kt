/*
 * Declares two Koin modules: one registers view-model factories, the other registers singletons
 * for the network API and the JSON mapper. Each view model gets its constructor dependencies
 * through get(), which resolves them by type from the loaded modules. Both modules must therefore
 * be loaded into Koin before any view model is requested.
 */
package app.di

import android.os.Bundle
import com.obtanix.thebuspass.data.net.MyApi
import com.obtanix.thebuspass.data.net.RetrofitServiceProvider
import com.obtanix.thebuspass.module.bus.BusStationListViewModel
import com.obtanix.thebuspass.module.bus.LineMapListViewModel
import com.obtanix.thebuspass.module.bus.SearchBusListViewModel
import com.obtanix.thebuspass.module.code.CodeInfoViewModel
import com.obtanix.thebuspass.module.home.GuideDetailViewModel
import com.obtanix.thebuspass.module.home.HomeViewModel
import com.obtanix.thebuspass.module.main.HomeTabViewModel
import com.obtanix.thebuspass.module.mine.MineViewModel
import com.obtanix.thebuspass.module.subway.CitySelectViewModel
import com.obtanix.thebuspass.module.subway.NoCityViewModel
import com.obtanix.thebuspass.module.subway.StationInputViewModel
import com.obtanix.thebuspass.module.subway.SubwayViewModel
import com.obtanix.thebuspass.util.MoshiProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    // The Bundle is a destructured injection parameter, so callers must pass it when they request
    // this view model.
    viewModel { (bundle: Bundle) ->
        SearchBusListViewModel(get(), get(), bundle)
    }
    viewModel { (bundle: Bundle) ->
        LineMapListViewModel(get(), get(), bundle)
    }
    // Definitions without parameters take every constructor argument from the dependency graph by
    // type.
    viewModel {
        BusStationListViewModel(get(), get())
    }
    viewModel {
        MineViewModel(get())
    }
    viewModel {
        HomeTabViewModel(get(), get())
    }
    viewModel { (bundle: Bundle) ->
        CodeInfoViewModel(get(), bundle)
    }
    viewModel {
        HomeViewModel(get())
    }
    viewModel {
        GuideDetailViewModel(get())
    }
    viewModel {
        SubwayViewModel(get())
    }
    viewModel {
        CitySelectViewModel(get())
    }
    viewModel {
        StationInputViewModel(get())
    }
    viewModel {
        NoCityViewModel(get())
    }
}

val apiModule = module {

    // As a single, one MyApi is built by the Retrofit provider and then reused for every request.
    single<MyApi> {
        RetrofitServiceProvider().getMyApi()
    }

    // No type is given, so this is bound to the declared type of MoshiProvider.moshi.
    single { MoshiProvider.moshi }
}
