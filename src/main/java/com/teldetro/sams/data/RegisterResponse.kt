package com.teldetro.sams.data

import com.teldetro.sams.data.model.RegisterData

data class RegisterResponse(
    val data: RegisterData?
)
