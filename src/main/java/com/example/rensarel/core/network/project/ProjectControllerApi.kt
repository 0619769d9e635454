/*
 * Fetches catalog projects over a Ktor HttpClient, either as a paged, searchable, sorted list or
 * as one project by id, and deserializes each response body into the declared return type.
 */
package com.example.rensarel.core.network.project

import com.example.rensarel.core.network.ListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class ProjectControllerApi(private val httpClient: HttpClient) {

    /**
     * Get projects list by filters
     */
    suspend fun getProjects(
        page: Int = 0,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ): ListResponse<ProjectDto> {
        // create the request
        val url = "api/catalogs/projects"

        // body() takes its target type from the return type, here ListResponse<ProjectDto>.
        return httpClient.get(url) {
            parameter("page", page)
            // The parameter is sent even when searchQuery keeps its empty default.
            parameter("searchQuery", searchQuery)
            parameter("sort", sort)
            parameter("size", size)
        }.body()
    }


    /**
     * Get project info by id
     */
    suspend fun getProject(id: String): ProjectDto {
        // create the request
        val url = "api/catalogs/projects/$id"

        // The id goes into the path exactly as passed.
        return httpClient.get(url).body()
    }


}
