package com.example.rensarel.feature.mainSettings
