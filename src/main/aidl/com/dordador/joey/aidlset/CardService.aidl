package com.dordador.joey.aidlset;
interface CardService {}
