package com.torterel.seashellid.di

import com.example.stampid.data.remote.api.ApiHelperImpl
import com.example.stampid.data.remote.api.ApiService
import com.torterel.seashellid.data.remote.api.ApiHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The identify server's address is a setting: the system property seashell.api.url, else the
     * environment variable SEASHELL_API_URL, else a server on this machine. It must end with "/".
     */
    @Provides
    fun provideBaseURL(): String =
        System.getProperty("seashell.api.url")
            ?: System.getenv("SEASHELL_API_URL")
            ?: "http://localhost:8080/"

    /**
     * The identify call answers with the encrypted text itself, so the scalars converter hands it
     * over as a String for DNConverter.
     */
    @Provides
    @Singleton
    fun provideInteriorRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideApiHelper(apiService: ApiService): ApiHelper = ApiHelperImpl(apiService)
}
