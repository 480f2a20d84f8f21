package com.torlera.core.models.services;

public class GetDeliveryOptionsResponse extends IntershopServiceResponse {
}
