package com.example.rensarel.feature.actions.detail
